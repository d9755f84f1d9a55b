/*
 * Carries one trophy's texts, progress numbers, type, routing target, colour, icon and achievement
 * list, plus an optional won dialog and optional start and end dates; it only holds values.
 */
package dk.daldevia.normal.model

import java.util.Date

data class TrophyResponse(
    val id: Int,
    val currentProgressId: String?,
    val title: String,
    val subTitle: String?,
    val body: String,
    val howToAchieveText: String,
    val buttonText: String,
    val currentProgress: Double,
    val currentCount: Double,
    val achieveTrophyCount: Double,
    val type: TrophyType,
    val ruleType : RoutingTarget,
    val active: Boolean,
    val ballonColor: BalloonColor,
    val achieveList: List<Achievement>,
    val wonDialog: WonDialog?,
    val tabIcon: TabIcon,
    val startDate: Date?,
    val endDate: Date?
)

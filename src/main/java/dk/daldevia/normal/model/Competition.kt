package dk.daldevia.normal.model

import java.util.Date

/**
 * Competition model
 */

data class Competition(
        val startDate: Date,
        val endDate: Date
)

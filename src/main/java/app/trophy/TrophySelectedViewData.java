/*
 * Holds everything the trophy detail panel draws for one trophy. It is built either field by field
 * or from a TrophyResponse plus an optional background color. The response constructor derives the
 * display values: achievement rows, the date range text, the progress fraction and the campaign
 * flag. equals, hashCode and toString each cover all thirteen fields.
 */
package app.trophy;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.Achievement;
import dk.daldevia.normal.model.RoutingTarget;
import dk.daldevia.normal.model.TrophyResponse;
import dk.daldevia.normal.model.TrophyType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TrophySelectedViewData {
    /**
     * Holds AchievementViewData items, in response order when built from a TrophyResponse.
     */
    private final List achievements;
    private final boolean active;
    /**
     * Null means no color; the view then leaves its background unchanged.
     */
    private final Integer backgroundColor;
    private final String buttonText;
    private final boolean isCampaign;
    private final String missingAchievementText;
    /**
     * Text of the form current/target, for example 3/10.
     */
    private final String progress;
    private final RoutingTarget routingTarget;
    private final int selectedIcon;
    /**
     * When built from a response, this holds the formatted start-to-end range, not a single date.
     */
    private final String startDate;
    private final String subtitle;
    private final String title;
    private final String htmlBody;

    @Override
    public int hashCode() {
        // Uses a 31-multiplier combination over the fields in the order title, subtitle, htmlBody,
        // achievements, missingAchievementText, buttonText, routingTarget, backgroundColor,
        // active, startDate, selectedIcon, progress, isCampaign. A null subtitle or background
        // adds 0, and each boolean adds 1 or 0. Keep this field set in step with equals.
        int result = this.title.hashCode() * 31;
        String subtitle = this.subtitle;
        int result2 = (((((((((((result + (subtitle == null ? 0 : subtitle.hashCode())) * 31) + this.htmlBody.hashCode()) * 31) + this.achievements.hashCode()) * 31) + this.missingAchievementText.hashCode()) * 31) + this.buttonText.hashCode()) * 31) + this.routingTarget.hashCode()) * 31;
        Integer backgroundColor = this.backgroundColor;
        int result3 = ((((((((((result2 + (backgroundColor != null ? backgroundColor.hashCode() : 0)) * 31) + (this.active ? 1 : 0)) * 31) + this.startDate.hashCode()) * 31) + this.selectedIcon) * 31) + this.progress.hashCode()) * 31) + (this.isCampaign ? 1 : 0);
        return result3;
    }

    @Override
    public String toString() {
        return "TrophySelectedViewData(title=" + title + ", subtitle=" + subtitle + ", htmlBody=" + htmlBody + ", achievements=" + achievements + ", missingAchievementText=" + missingAchievementText + ", buttonText=" + buttonText + ", routingTarget=" + routingTarget + ", backgroundColor=" + backgroundColor + ", active=" + active + ", startDate=" + startDate + ", selectedIcon=" + selectedIcon + ", progress=" + progress + ", isCampaign=" + isCampaign + ")";
    }

    /**
     * getHowToAchieveText becomes missingAchievementText, getRuleType becomes routingTarget, and
     * the tab icon's active icon becomes selectedIcon. Both counts are cast to int before joining,
     * so a current count of 3 and a target of 10 give 3/10, and any fraction is dropped.
     * checkTrophyResponse is evaluated first, so a null response fails before any other getter
     * runs.
     */
    public TrophySelectedViewData(TrophyResponse trophyResponse, Integer backgroundColor) {
        this(checkTrophyResponse(trophyResponse).getTitle(), trophyResponse.getSubTitle(), trophyResponse.getBody(), toAchievementViewData(trophyResponse.getAchieveList()), trophyResponse.getHowToAchieveText(), trophyResponse.getButtonText(), trophyResponse.getRuleType(), backgroundColor, trophyResponse.getActive(), formatDateRange(trophyResponse), trophyResponse.getTabIcon().getActiveIcon(), (int) trophyResponse.getCurrentCount() + "/" + (int) trophyResponse.getAchieveTrophyCount(), trophyResponse.getType() == TrophyType.CAMPAIGN);
    }

    private static TrophyResponse checkTrophyResponse(TrophyResponse trophyResponse) {
        Intrinsics.checkNotNullParameter(trophyResponse, "trophyResponse");
        return trophyResponse;
    }

    /**
     * Wraps each Achievement in order; the capacity is the source size for a Collection, otherwise
     * 10.
     */
    private static ArrayList toAchievementViewData(Iterable achieveList) {
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(achieveList, 10));
        Iterator it = achieveList.iterator();
        while (it.hasNext()) {
            arrayList.add(new AchievementViewData((Achievement) it.next()));
        }
        return (ArrayList) arrayList;
    }

    // Finnish uses dots as the day/month separator, other languages use slashes.
    private static String formatDateRange(TrophyResponse trophyResponse) {
        // Both dates go through formatDate$default with a null locale and mask 2, so the locale
        // comes from LanguageManager, while the separator choice reads the language from
        // PrefsManager. The result is the two formatted day-month values joined by a spaced
        // hyphen.
        if (Intrinsics.areEqual(PrefsManager.INSTANCE.getLanguage(), "fi")) {
            return DateFormatKt.formatDate$default(trophyResponse.getStartDate(), "dd.MM", null, 2, null) + " - " + DateFormatKt.formatDate$default(trophyResponse.getEndDate(), "dd.MM", null, 2, null);
        }
        return DateFormatKt.formatDate$default(trophyResponse.getStartDate(), "dd/MM", null, 2, null) + " - " + DateFormatKt.formatDate$default(trophyResponse.getEndDate(), "dd/MM", null, 2, null);
    }

    /**
     * subtitle and backgroundColor are the only reference parameters allowed to be null; every
     * other reference parameter is checked and throws on null.
     */
    public TrophySelectedViewData(String title, String subtitle, String htmlBody, List achievements, String missingAchievementText, String buttonText, RoutingTarget routingTarget, Integer backgroundColor, boolean active, String startDate, int selectedIcon, String progress, boolean isCampaign) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(htmlBody, "htmlBody");
        Intrinsics.checkNotNullParameter(achievements, "achievements");
        Intrinsics.checkNotNullParameter(missingAchievementText, "missingAchievementText");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Intrinsics.checkNotNullParameter(routingTarget, "routingTarget");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.title = title;
        this.subtitle = subtitle;
        this.htmlBody = htmlBody;
        this.achievements = achievements;
        this.missingAchievementText = missingAchievementText;
        this.buttonText = buttonText;
        this.routingTarget = routingTarget;
        this.backgroundColor = backgroundColor;
        this.active = active;
        this.startDate = startDate;
        this.selectedIcon = selectedIcon;
        this.progress = progress;
        this.isCampaign = isCampaign;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getHtmlBody() {
        return this.htmlBody;
    }

    public final List getAchievements() {
        return this.achievements;
    }

    public final String getMissingAchievementText() {
        return this.missingAchievementText;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final RoutingTarget getRoutingTarget() {
        return this.routingTarget;
    }

    public final Integer getBackgroundColor() {
        return this.backgroundColor;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final int getSelectedIcon() {
        return this.selectedIcon;
    }

    public final String getProgress() {
        return this.progress;
    }

    public final boolean isCampaign() {
        return this.isCampaign;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrophySelectedViewData)) {
            return false;
        }
        TrophySelectedViewData trophySelectedViewData = (TrophySelectedViewData) obj;
        // Compares the same thirteen fields that hashCode uses. routingTarget is compared by
        // reference, and the other reference fields through areEqual, which treats two nulls as
        // equal.
        return Intrinsics.areEqual(this.title, trophySelectedViewData.title) && Intrinsics.areEqual(this.subtitle, trophySelectedViewData.subtitle) && Intrinsics.areEqual(this.htmlBody, trophySelectedViewData.htmlBody) && Intrinsics.areEqual(this.achievements, trophySelectedViewData.achievements) && Intrinsics.areEqual(this.missingAchievementText, trophySelectedViewData.missingAchievementText) && Intrinsics.areEqual(this.buttonText, trophySelectedViewData.buttonText) && this.routingTarget == trophySelectedViewData.routingTarget && Intrinsics.areEqual(this.backgroundColor, trophySelectedViewData.backgroundColor) && this.active == trophySelectedViewData.active && Intrinsics.areEqual(this.startDate, trophySelectedViewData.startDate) && this.selectedIcon == trophySelectedViewData.selectedIcon && Intrinsics.areEqual(this.progress, trophySelectedViewData.progress) && this.isCampaign == trophySelectedViewData.isCampaign;
    }
}

/*
 * Holds the display strings for several app screens: the credit card and receipts pages, the email
 * terms page and its error text, the web game transfer email terms, onboarding age terms, the
 * birthday required page with its delete dialog, and the invalid-profile-deleted notice. Every
 * property is a read-only String with a default, so the class can be built with any subset of
 * named arguments.
 */
package dk.daldevia.normal.model

/**
 * As a data class with only val properties, an instance never changes; a changed text set comes
 * from copy with named arguments, and equality compares every string.
 */
data class AppTextResponse(
    val creditCardPageText: String = "",
    val receiptsPageText: String = "",

    val emailTermsPageTitle: String = "",
    val emailTermsPageBody: String = "",
    val emailTermsPageButtonAccept: String = "",
    val emailTermsPageButtonCancel: String = "",
    val errorTextEmailAlreadyUsed: String = "",

    val webGameTransferEmailTermsTitle: String = "",
    val webGameTransferEmailTermsBody: String = "",
    val webGameTransferEmailTermsAcceptButton: String = "",
    val webGameTransferEmailTermsNoEmailTitle: String = "",
    val webGameTransferEmailTermsNoEmailBody: String = "",
    val webGameTransferEmailTermsAcceptNoEmailButton: String = "",
    val webGameTransferEmailTermsEmailInputPlaceholder: String = "",
    val webGameTransferEmailTermsEmailInputTitle: String = "",

    val onboardingAgeLimitTerms: String = "",
    val birthdayRequiredPageTitle: String = "",
    val birthdayRequiredPageBody: String = "",
    val birthdayRequiredPageAcceptTerms: String = "",
    val birthdayRequiredPageBirthdayPlaceholder: String = "",
    val birthdayRequiredPagePrimaryButton: String = "",
    val birthdayRequiredPageSecondaryButton: String = "",
    val birthdayRequiredPageDeleteDialogTitle: String = "",
    val birthdayRequiredPageDeleteDialogBody: String = "",
    val birthdayRequiredPageDeleteDialogPrimaryButton: String = "",
    val birthdayRequiredPageDeleteDialogSecondaryButton: String = "",
    val birthdayInvalidProfileDeletedTitle: String = "",
    val birthdayInvalidProfileDeletedBody: String = "",
    val birthdayInvalidProfileDeletedButton: String = ""
)

package dk.daldevia.normal.model

/**
 * Merchant with name, address and phone number
 *
 * @param name Name of merchant
 * @param addressLine1 First line of address
 * @param addressLine2 Second line of address, as free text
 * @param zipCode Zip code for city
 * @param city City for address
 * @param phoneNumber Phone number for merchant
 */
data class Merchant(val name: String,
                    val addressLine1: String,
                    val addressLine2: String,
                    val zipCode: String,
                    val city: String,
                    val phoneNumber: String)

/*
 * Holds one boolean flag; data class supplies equals, hashCode and copy.
 */
package dk.daldevia.normal.model

data class DidAcceptPushRequest (
    val isAccepted: Boolean
)

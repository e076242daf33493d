/*
 * A single callback that reports which SubscriptionFbp was chosen by passing the object itself.
 */
package app.adapter5

import payroll2.SubscriptionFbp

interface FlexibleBenefitListener{
    fun onBenefitSelected(benefit: SubscriptionFbp)
}

package navigation

import android.os.Bundle
import androidx.navigation.NavController

/**
 * Navigates by [actionId] only while [currentDestinationId] is the current destination, so a
 * second tap during the transition does not navigate twice (or crash on a missing action).
 */
fun NavController.safeNavigate(currentDestinationId: Int, actionId: Int, args: Bundle? = null) {
    if (currentDestination?.id == currentDestinationId) navigate(actionId, args)
}

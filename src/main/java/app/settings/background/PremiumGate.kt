/*
 * Gates the premium-only actions of the background-image screen. Each tap checks whether the
 * action is free or the user has premium; otherwise it navigates to the paywall. Premium status
 * comes either from remembered state that starts false or from a one-off customer-info query
 * through PremiumHandler. Until the query answers, the state-based checks treat the user as not
 * premium.
 */
package app.settings.background

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.settings.rememberIsPremium
import com.beldator.txteditor.core.presentation.navigation.AppScreens
import com.beldator.txteditor.settings.domain.model.ImageModel
import com.beldator.txteditor.settings.presentation.background_image.BackgroundImageViewModel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith

/** Whether the user has premium; false until the purchases client answers. */
@Composable
fun rememberPremiumState(): MutableState<Boolean> = rememberIsPremium()

/** Asks the purchases client about premium, and shows the paywall. */
class PremiumHandler(private val navController: NavController) {
    /** Calls [onResult] with whether the "premium" entitlement is active. */
    fun checkPremium(onResult: (Boolean) -> Unit) {
        // A missing premium entitlement counts as false; onResult is passed only as the success
        // callback.
        Purchases.sharedInstance.getCustomerInfoWith(onSuccess = { onResult(it.entitlements["premium"]?.isActive == true) })
    }

    /** Opens the paywall. */
    fun showOffer() = navController.navigate(AppScreens.Paywall)
}

/**
 * A new handler is made only when the NavController changes.
 */
@Composable
fun rememberPremiumHandler(navController: NavController): PremiumHandler = remember(navController) { PremiumHandler(navController) }

/** The add-image tile's tap: the photo picker when custom images are free or the user is premium, else the paywall. */
fun openCustomImagePicker(
    isFree: Boolean,
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    navController: NavController,
    premiumState: State<Boolean>,
) {
    // The picker is limited to images; the chosen uri arrives through the launcher's own callback,
    // not here.
    if (isFree || premiumState.value) {
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    } else {
        navController.navigate(AppScreens.Paywall)
    }
}

/** A bundled image's tap: [onClick] with it unless it is locked and the user is not premium, then the paywall. */
fun handleAssetImageClick(
    isLocked: Boolean,
    onClick: (ImageModel.AssetImage) -> Unit,
    image: ImageModel.AssetImage,
    navController: NavController,
    premiumState: State<Boolean>,
) {
    // Unlocked images always go through; locked ones need premium.
    if (!isLocked || premiumState.value) {
        onClick(image)
    } else {
        navController.navigate(AppScreens.Paywall)
    }
}

/** Imports the picked [uri] when [allowed] (custom images free, or premium), else shows the paywall. */
fun applyBackgroundImage(
    handler: PremiumHandler,
    viewModel: BackgroundImageViewModel,
    uri: Uri,
    allowed: State<Boolean>,
) {
    // The caller works out allowed; premium is not checked again here.
    if (allowed.value) viewModel.addImage(uri) else handler.showOffer()
}

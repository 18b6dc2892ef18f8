/*
 * Runs the UMP consent flow: requestConsent refreshes consent information, shows the form when
 * needed and reports through a BoolCallback, while checkConsentRequired only reports whether
 * consent applies. Each request is built by buildRequestParams, and its outcome goes to one of the
 * private callbacks, which log a consent_done event before reporting in the requestConsent path.
 * loadingState is true from when a loaded form is shown until it is dismissed. bindConsentView
 * ties a view to checkConsentRequired and reopens the form on click with errors shown.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import analytics.Analytics
import core.AppContext

/**
 * Google UMP SDK ile consent akışını yöneten singleton nesne.
 */
object ConsentManager {

    /**
     * Exposed read-only; onFormLoaded and onFormDismissed cast it back to MutableLiveData to set
     * it, and setting value requires the main thread.
     */
    val loadingState: LiveData<Boolean> = MutableLiveData(false)

    fun interface ConsentResultListener {
        fun onResult(consentApplies: Boolean)
    }

    /**
     * Shows a toast only when the caller asked for errors, as the click path from bindConsentView
     * does.
     */
    private fun showErrorToast(activity: Activity, showError: Boolean) {
        if (!showError) return
        Toast.makeText(activity, R.string.qw_cmn_error_show_consent, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun requestConsent(activity: Activity, showError: Boolean = false, initListener: BoolCallback = BoolCallback { }) {
        val params = buildRequestParams(activity)
        val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
        consentInfo.requestConsentInfoUpdate(
            activity, params,
            { onConsentInfoReady(consentInfo, showError, initListener, activity) },
            { formError -> onRequestError(activity, showError, initListener, formError) }
        )
    }

    private fun onConsentInfoReady(
        consentInfo: ConsentInformation,
        showError: Boolean,
        initListener: BoolCallback,
        activity: Activity
    ) {
        // The form loads when consent is REQUIRED, or when showError is true and consent was
        // already OBTAINED, so a user-triggered request can reopen it; any other status reports
        // true without a form.
        val formNeeded = consentInfo.consentStatus == ConsentInformation.ConsentStatus.REQUIRED ||
                (showError && consentInfo.consentStatus == ConsentInformation.ConsentStatus.OBTAINED)
        if (formNeeded) {
            UserMessagingPlatform.loadConsentForm(
                activity,
                { consentForm -> onFormLoaded(activity, showError, consentInfo, initListener, consentForm) },
                { formError -> onLoadFormError(activity, showError, initListener, formError) }
            )
            return
        }
        Analytics.getInstance(AppContext.context).logEvent("consent_done", null)
        initListener.onResult(true)
    }

    private fun onFormLoaded(
        activity: Activity,
        showError: Boolean,
        consentInfo: ConsentInformation,
        initListener: BoolCallback,
        consentForm: ConsentForm
    ) {
        (loadingState as MutableLiveData<Boolean>).value = true
        // The dismiss callback receives a FormError on failure, or null when the form closed
        // normally.
        consentForm.show(activity) { formError ->
            onFormDismissed(activity, showError, consentInfo, initListener, formError)
        }
    }

    private fun onFormDismissed(
        activity: Activity,
        showError: Boolean,
        consentInfo: ConsentInformation,
        initListener: BoolCallback,
        formError: FormError?
    ) {
        (loadingState as MutableLiveData<Boolean>).value = false
        Analytics.getInstance(AppContext.context).logEvent("consent_done", null)
        if (formError != null) {
            showErrorToast(activity, showError)
        }
        // Only this path hands the consent information to the registered consumer, and it still
        // reports true even when the form returned an error.
        AdLibraryRegistry.instance?.consentInfoConsumer?.accept(consentInfo)
        initListener.onResult(true)
    }

    private fun onLoadFormError(
        activity: Activity,
        showError: Boolean,
        initListener: BoolCallback,
        formError: FormError?
    ) {
        Analytics.getInstance(AppContext.context).logEvent("consent_done", null)
        showErrorToast(activity, showError)
        // A form that fails to load reports false, unlike a form that errors after it was shown.
        initListener.onResult(false)
    }

    private fun onRequestError(
        activity: Activity,
        showError: Boolean,
        initListener: BoolCallback,
        formError: FormError
    ) {
        Analytics.getInstance(AppContext.context).logEvent("consent_done", null)
        showErrorToast(activity, showError)
        initListener.onResult(false)
    }

    @JvmStatic
    fun checkConsentRequired(activity: Activity, listener: ConsentResultListener) {
        val params = buildRequestParams(activity)
        val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
        consentInfo.requestConsentInfoUpdate(
            activity, params,
            { onCheckInfo(consentInfo, listener) },
            { onCheckError(listener, it) }
        )
    }

    private fun onCheckInfo(consentInfo: ConsentInformation, listener: ConsentResultListener) {
        // Consent counts as applying when it is REQUIRED or OBTAINED, but the result is false
        // while ads are disabled, e.g. OBTAINED with ads disabled gives false.
        val required = consentInfo.consentStatus == ConsentInformation.ConsentStatus.REQUIRED ||
                consentInfo.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
        listener.onResult(!AdUtils.areAdsDisabled() && required)
    }

    private fun onCheckError(listener: ConsentResultListener, formError: FormError) {
        // A failed update counts as consent not applying, so bindConsentView leaves the view
        // hidden.
        listener.onResult(false)
    }

    private fun buildRequestParams(context: Context): ConsentRequestParameters {
        // Every request, from both entry points, sets the debug geography to the EEA.
        val debugSettings = ConsentDebugSettings.Builder(context)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .build()
        return ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()
    }

    /**
     * Hides [view], then shows it as a button that reopens the consent form
     * when consent applies to this user.
     */
    @JvmStatic
    fun bindConsentView(activity: FragmentActivity, view: View) {
        view.visibility = View.GONE
        checkConsentRequired(activity, object : ConsentResultListener {
            override fun onResult(consentApplies: Boolean) {
                if (!consentApplies) return
                view.visibility = View.VISIBLE
                view.setOnClickListener { onViewClicked(activity, it) }
            }
        })
    }

    private fun onViewClicked(activity: FragmentActivity, clicked: View) {
        // showError is true so an already OBTAINED status still loads the form and failures show a
        // toast.
        requestConsent(activity, true)
    }
}

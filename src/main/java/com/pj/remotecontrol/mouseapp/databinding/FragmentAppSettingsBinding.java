/*
 * Connects the fragment_app_settings layout, a ConstraintLayout root, to ten public view fields
 * covering the settings rows, the title container, the back image and a notification switch.
 * inflate creates the view tree and hands it to bind. bind runs ten nested null checks in a fixed
 * order and reaches the constructor only when every view is present. The fields are final
 * references captured once, so a view replaced later in the hierarchy is not reflected in an
 * existing binding.
 */
package com.pj.remotecontrol.mouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pj.remotecontrol.mouseapp.R;

public final class FragmentAppSettingsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The declared types must match the layout. bind assigns each lookup result to these types, so
     * if an ID is bound to a different widget type, for example a non-LinearLayout under
     * btn_settings_adConsent, binding fails with a ClassCastException.
     */
    @NonNull
    public final TextView btnLicenseInfo;
    @NonNull
    public final LinearLayout btnSettingsAdConsent;
    @NonNull
    public final TextView btnSettingsRate;
    @NonNull
    public final TextView btnSettingsShare;
    @NonNull
    public final ConstraintLayout clTitleContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SwitchCompat scSettingsNotification;
    @NonNull
    public final TextView tvSFrTitle;
    @NonNull
    public final TextView btnSettingsSubscription;
    @NonNull
    public final TextView btnPremiumInDebug;

    @NonNull
    public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // The (ViewGroup) cast on null has no run-time effect. The call amounts to inflating with
        // no parent and no attaching.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflating with attach set to false and then calling addView lets the root take layout params
     * from parent. The binding also still receives the new root, whereas inflate with attach set
     * to true would return the parent instead.
     */
    @NonNull
    public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_app_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private FragmentAppSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLicenseInfo, @NonNull LinearLayout btnSettingsAdConsent, @NonNull TextView btnSettingsRate, @NonNull TextView btnSettingsShare, @NonNull ConstraintLayout clTitleContainer, @NonNull ImageView ivBack, @NonNull SwitchCompat scSettingsNotification, @NonNull TextView tvSFrTitle, @NonNull TextView btnSettingsSubscription, @NonNull TextView btnPremiumInDebug) {
        this.rootView = rootView;
        this.btnLicenseInfo = btnLicenseInfo;
        this.btnSettingsAdConsent = btnSettingsAdConsent;
        this.btnSettingsRate = btnSettingsRate;
        this.btnSettingsShare = btnSettingsShare;
        this.clTitleContainer = clTitleContainer;
        this.ivBack = ivBack;
        this.scSettingsNotification = scSettingsNotification;
        this.tvSFrTitle = tvSFrTitle;
        this.btnSettingsSubscription = btnSettingsSubscription;
        this.btnPremiumInDebug = btnPremiumInDebug;
    }

    @NonNull
    public static FragmentAppSettingsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after any failed check it holds the ID of the
        // view that was not found.
        int id;
        missingId:
        {
            // The nesting means a view is looked up only after every earlier one was found. For
            // example, if iv_back is missing, control skips sc_settings_notification and the rest
            // and leaves the block with id equal to R.id.iv_back.
            id = R.id.btn_license_info;
            TextView btnLicenseInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnLicenseInfo != null) {
                id = R.id.btn_settings_adConsent;
                LinearLayout btnSettingsAdConsent = ViewBindings.findChildViewById(rootView, id);
                if (btnSettingsAdConsent != null) {
                    id = R.id.btn_settings_rate;
                    TextView btnSettingsRate = ViewBindings.findChildViewById(rootView, id);
                    if (btnSettingsRate != null) {
                        id = R.id.btn_settings_share;
                        TextView btnSettingsShare = ViewBindings.findChildViewById(rootView, id);
                        if (btnSettingsShare != null) {
                            id = R.id.cl_title_container;
                            ConstraintLayout clTitleContainer = ViewBindings.findChildViewById(rootView, id);
                            if (clTitleContainer != null) {
                                id = R.id.iv_back;
                                ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                                if (ivBack != null) {
                                    id = R.id.sc_settings_notification;
                                    SwitchCompat scSettingsNotification = ViewBindings.findChildViewById(rootView, id);
                                    if (scSettingsNotification != null) {
                                        id = R.id.tv_s_fr_title;
                                        TextView tvSFrTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvSFrTitle != null) {
                                          id = R.id.btn_settings_subscription;
                                          TextView btnSettingsSubscription = ViewBindings.findChildViewById(rootView, id);
                                          if (btnSettingsSubscription != null) {
                                           id = R.id.btnPremiumInDebug;
                                           TextView btnPremiumInDebug = ViewBindings.findChildViewById(rootView, id);
                                           if (btnPremiumInDebug != null) {
                                            // This line is reached only when all ten lookups
                                            // returned non-null. The root is cast to
                                            // ConstraintLayout, which throws a ClassCastException
                                            // if the layout root has another type.
                                            return new FragmentAppSettingsBinding((ConstraintLayout) rootView, btnLicenseInfo, btnSettingsAdConsent, btnSettingsRate, btnSettingsShare, clTitleContainer, ivBack, scSettingsNotification, tvSFrTitle, btnSettingsSubscription, btnPremiumInDebug);
                                           }
                                          }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This point is reached only after some lookup returned null. The NullPointerException
        // message is the fixed prefix followed by the resource name of that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

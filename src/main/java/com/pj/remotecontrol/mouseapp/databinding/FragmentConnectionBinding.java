/*
 * Connects the fragment_connection layout to eight view fields: two MaterialButtons, a
 * ConstraintLayout Group, an ImageView, a RecyclerView and three TextViews under a
 * ConstraintLayout root. Both inflate overloads lead into bind. bind resolves the views one after
 * another in nested checks and builds the instance only when all are present. Otherwise it throws
 * a NullPointerException naming the first missing ID, so a constructed binding never holds a null
 * view.
 */
package com.pj.remotecontrol.mouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pj.remotecontrol.mouseapp.R;

public final class FragmentConnectionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnEnableBluetooth;
    @NonNull
    public final MaterialButton btnNewDevice;
    /**
     * A Group is a ConstraintLayout helper rather than a drawn widget, but bind still requires it
     * to be present under its ID, like any other view.
     */
    @NonNull
    public final Group grpBluetoothNotEnabled;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvConnections;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView tvBlutoothNotEnabled;

    @NonNull
    public static FragmentConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container until a caller adds it
        // to one.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params. Attaching is done by hand below so
        // that bind receives the inflated root and not parent, and attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private FragmentConnectionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnEnableBluetooth, @NonNull MaterialButton btnNewDevice, @NonNull Group grpBluetoothNotEnabled, @NonNull ImageView ivBack, @NonNull RecyclerView rvConnections, @NonNull TextView textView, @NonNull TextView textView3, @NonNull TextView tvBlutoothNotEnabled) {
        this.rootView = rootView;
        this.btnEnableBluetooth = btnEnableBluetooth;
        this.btnNewDevice = btnNewDevice;
        this.grpBluetoothNotEnabled = grpBluetoothNotEnabled;
        this.ivBack = ivBack;
        this.rvConnections = rvConnections;
        this.textView = textView;
        this.textView3 = textView3;
        this.tvBlutoothNotEnabled = tvBlutoothNotEnabled;
    }

    @NonNull
    public static FragmentConnectionBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block without returning means one lookup returned null, and id still holds
        // that lookup's ID. For example, if rv_connections is missing, the three lookups after it
        // are skipped and the message names rv_connections.
        missingId:
        {
            id = R.id.btn_enable_bluetooth;
            MaterialButton btnEnableBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (btnEnableBluetooth != null) {
                id = R.id.btn_new_device;
                MaterialButton btnNewDevice = ViewBindings.findChildViewById(rootView, id);
                if (btnNewDevice != null) {
                    id = R.id.grp_bluetooth_not_enabled;
                    Group grpBluetoothNotEnabled = ViewBindings.findChildViewById(rootView, id);
                    if (grpBluetoothNotEnabled != null) {
                        id = R.id.iv_back;
                        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                        if (ivBack != null) {
                            id = R.id.rv_connections;
                            RecyclerView rvConnections = ViewBindings.findChildViewById(rootView, id);
                            if (rvConnections != null) {
                                id = R.id.textView;
                                TextView textView = ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
                                    id = R.id.textView3;
                                    TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                    if (textView3 != null) {
                                        id = R.id.tv_blutooth_not_enabled;
                                        TextView tvBlutoothNotEnabled = ViewBindings.findChildViewById(rootView, id);
                                        if (tvBlutoothNotEnabled != null) {
                                            // The cast to ConstraintLayout assumes the type of the
                                            // layout's root element. The fields then hold these
                                            // exact instances for the binding's lifetime.
                                            return new FragmentConnectionBinding((ConstraintLayout) rootView, btnEnableBluetooth, btnNewDevice, grpBluetoothNotEnabled, ivBack, rvConnections, textView, textView3, tvBlutoothNotEnabled);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName yields the package-qualified name of the failing ID for the message. The
        // exception raised is a NullPointerException, not a resources error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

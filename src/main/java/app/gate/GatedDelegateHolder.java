/*
 * Keeps one Delegate that getDelegate returns only while the overridable isEnabled is true,
 * otherwise null; setDelegate replaces it unconditionally.
 */
package app.gate;

import core.Delegate;
import core.Toggleable;

public abstract class GatedDelegateHolder implements Toggleable {
    private Delegate delegate;
    private boolean enabled = true;

    public boolean isEnabled() { return enabled; }

    public final Delegate getDelegate() { return isEnabled() ? delegate : null; }
    public final void setDelegate(Delegate d) { this.delegate = d; }
}

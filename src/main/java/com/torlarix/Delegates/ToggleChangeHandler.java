/*
 * Callback for a checklist item switch, giving its index, key and new on/off state.
 */
package com.torlarix.Delegates;

public interface ToggleChangeHandler {
    void onCheckListItemChanged(int index, String key, boolean isOn);
}

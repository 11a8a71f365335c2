/*
 * Has no fields. It is posted on the default EventBus when one particular decoded preference key
 * changes.
 */
package com.zaltano.clean.ui.settings;

public class SettingsResetEvent {
}

package com.zaltano.clean.ui.saver;

/**
 * bus event
 */
public class RefreshEvent {
}

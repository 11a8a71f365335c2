package com.zaltano.clean.ui.base;

/**
 * EventBus signal without content.
 */
public class BaseEvent {
}

/*
 * Empty base class with no fields or methods of its own.
 */
package com.zaltano.clean.ui.base;

public class BaseModel {

}

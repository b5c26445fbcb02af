/*
 * Empty screen class: it declares no fields, methods or supertype.
 */
package com.obmefen.screen;

public class MenuScreen {
	
}

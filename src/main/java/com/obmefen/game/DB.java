/*
 * Declares key-value store operations returning boolean flags, except getValue, which returns a
 * string.
 */
package com.obmefen.game;

public interface DB
{
    boolean initializeVariables();
    boolean clearKeyValues();
    boolean firstTime();
    boolean createKeyValues();
    boolean doesKeyValuesExists();
    boolean update(String key, String value);
    String getValue(String key);
}

/*
 * Bundle keys for list screens; ListFragment saves and restores queryTypeKey, listOrientationKey
 * and itemModelKey.
 */
package app.ui.list;

public class ListKeys {
    public static String queryTypeKey = "queryTypeKey";
    public static String currentList = "currentList";
    public static String currentListPages = "currentListPages";
    public static String currentListUpdating = "currentListUpdating";
    public static String listOrientationKey = "listOrientationKey";
    public static String itemModelKey = "itemModelKey";
}

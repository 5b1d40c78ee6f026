/*
 * Callback with a single method that receives one String value.
 */
package mcpe.mods.modsforminecraft.lari.activitys;

public interface StringCallback {
    void accept(String value);
}

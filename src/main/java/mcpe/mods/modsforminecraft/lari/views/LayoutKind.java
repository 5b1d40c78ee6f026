package mcpe.mods.modsforminecraft.lari.views;

/** The layout managers a list can use; each value is named after its manager. */
public enum LayoutKind {
    /**
     * Any kind but GridLayoutManager, null included, gives a linear list.
     */
    LinearLayoutManager,
    GridLayoutManager
}

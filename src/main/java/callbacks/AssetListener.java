package callbacks;

/**
 * Listens to an asset's load (assets.AssetLoader.AssetObserver is told of its file).
 */
public interface AssetListener {
}

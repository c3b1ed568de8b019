package landaZo.common.gif

/**
 * Set by the host app to let users post GIFs.
 */
interface SpotGiphyProvider

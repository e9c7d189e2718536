/* Part of the JAI stand-in (JAI is not served by any registry): the compute types the callers name. */
package javax.media.jai;

public abstract class OpImage extends PlanarImage {

	public static final int OP_COMPUTE_BOUND = 1;
	public static final int OP_IO_BOUND = 2;
	public static final int OP_NETWORK_BOUND = 3;
}

package listener;

/**
 * Same as OnItemClickListener.
 */
public interface ItemClickListener extends OnItemClickListener {
}

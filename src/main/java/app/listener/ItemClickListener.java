package app.listener;

import listener.OnItemClickListener;

/**
 * Same as listener.OnItemClickListener.
 */
public interface ItemClickListener extends OnItemClickListener {
}

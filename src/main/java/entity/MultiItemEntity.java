package entity;

/**
 * An item of a MultiItemAdapter: getItemType() picks the row layout. The same interface as
 * BRVAH's MultiItemEntity, so BRVAH adapters take these items too.
 */
public interface MultiItemEntity extends com.chad.library.adapter.base.entity.MultiItemEntity {
}

package view.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** View 扩展：布局填充工具 */
public abstract class ViewInflaterKt {
    // 获取 View 的 ItemView（通过 LayoutInflater 填充 layoutResId）
    // 的全局函数：从 ViewGroup 中获取 ItemView，通过指定布局ID填充
    public static final View getItemView(ViewGroup parent, int layoutResId) {
        // 使用指定上下文的 LayoutInflater 创建视图，并指定布局ID、根容器和是否附加到根节点
        // The view is inflated with the parent's layout params, but attaching it is left to the
        // caller, such as a list adapter.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }
}

/*
 * View binding for the home fragment layout. bind looks up each required child by id under a
 * SwipeRefreshLayout root and passes them to the private constructor; inflate inflates the layout
 * and then binds it. The first id that cannot be found stops binding with a NullPointerException
 * that names that resource. The root itself serves as refreshLayout, so getRoot and refreshLayout
 * return the same object.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView categorySection;

  @NonNull
  public final RecyclerView imageGrid;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView searchBar;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final RecyclerView videoGrid;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull RecyclerView categoryList, @NonNull TextView categorySection,
      @NonNull RecyclerView imageGrid, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ScrollView scrollView, @NonNull TextView searchBar, @NonNull LinearLayout titleBar,
      @NonNull RecyclerView videoGrid) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.categoryList = categoryList;
    this.categorySection = categorySection;
    this.imageGrid = imageGrid;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.searchBar = searchBar;
    this.titleBar = titleBar;
    this.videoGrid = videoGrid;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the parent supply the root's layout params; the
    // addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out while id still holds the id it was
    // looking for, so the code after the block can name it. A full match returns inside the block,
    // so that code runs only when a view is missing.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView categorySection = ViewBindings.findChildViewById(rootView, id);
      if (categorySection == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      // No lookup is needed here because the refresh layout is the root. bind therefore needs a
      // SwipeRefreshLayout root, and any other root makes this cast throw ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView videoGrid = ViewBindings.findChildViewById(rootView, id);
      if (videoGrid == null) {
        break missingId;
      }

      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, adContainer, categoryList,
          categorySection, imageGrid, refreshLayout, scrollView, searchBar, titleBar, videoGrid);
    }
    // getResourceName gives the package-qualified name of the missing id, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Abstract binding for a container screen with a toolbar, a FragmentContainerView and the nested
 * binding of an included layout. It holds a title, a position and a fragment state value for
 * subclasses, which are set through the abstract setters. Only the position is read back here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.comment.CommentHeaderItem;

public abstract class MainContainerBinding extends ViewDataBinding {
  protected String title;

  /**
   * Primitive int, so getPosition returns 0 until setPosition has stored a value.
   */
  protected int position;

  protected CommentHeaderItem fragmentState;

  /**
   * Binding object for the included layout, so its views are reached through this field rather
   * than directly.
   */
  public final InfoTextsBinding toolbarInclude;

  public final FragmentContainerView fragmentContainer;

  public final Toolbar toolbar;

  protected MainContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfoTextsBinding toolbarInclude, FragmentContainerView fragmentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return this.position;
  }

  public abstract void setFragmentState(CommentHeaderItem fragmentState);

  public abstract void setTitle(String title);

}

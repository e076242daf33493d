/*
 * Wraps one inflated form layout whose root is a NestedScrollView, exposing a typed field for each
 * required child: a button, a card, layout groups, images, a text input with its layout, eight
 * labels and a nested section wrapped by ListSectionBinding. inflate creates the view tree and
 * hands its root to bind. bind looks up every child by id in a fixed order and builds the binding
 * only if all are found. The first absent id stops the search and is reported by resource name in
 * a NullPointerException. The root is stored twice, as rootView behind getRoot and as the public
 * container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.hrms.ixnodor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, since the constructor is private, and every field is final
 * and set once.
 */
public final class FormScrollBinding2 {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final MaterialButton doneBtn;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final LinearLayout mainLyt;

  @NonNull
  public final LinearLayout mainLytGrp;

  @NonNull
  public final ImageView mediaImg;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView shapeImg;

  @NonNull
  public final ListSectionBinding toolbarIn;

  @NonNull
  public final LinearLayout topLyt;

  @NonNull
  public final LinearLayout topLyt2;

  @NonNull
  public final LinearLayout topLyt3;

  @NonNull
  public final RelativeLayout wrapperLyt;

  @NonNull
  public final ImageView ytImg;

  @NonNull
  public final TextInputEditText yvEdit;

  @NonNull
  public final TextInputLayout yvLayout;

  @NonNull
  public final TextView yvTxtlabel;

  @NonNull
  public final TextView yvTxtlabel2;

  @NonNull
  public final TextView yvTxtlabel3;

  @NonNull
  public final TextView yvTxtlabel4;

  @NonNull
  public final TextView yvTxtlabel5;

  @NonNull
  public final TextView yvTxtlabel6;

  @NonNull
  public final TextView yvTxtlabel7;

  @NonNull
  public final TextView yvTxtlabel8;

  /**
   * Only stores views that bind has already checked for null; the parameter order must match the
   * argument list in the return at the end of bind.
   */
  private FormScrollBinding2(@NonNull NestedScrollView rootView, @NonNull NestedScrollView container,
      @NonNull MaterialButton doneBtn, @NonNull CardView mainCard, @NonNull LinearLayout mainLyt,
      @NonNull LinearLayout mainLytGrp, @NonNull ImageView mediaImg, @NonNull ImageView photoImage,
      @NonNull ImageView shapeImg, @NonNull ListSectionBinding toolbarIn,
      @NonNull LinearLayout topLyt, @NonNull LinearLayout topLyt2, @NonNull LinearLayout topLyt3,
      @NonNull RelativeLayout wrapperLyt, @NonNull ImageView ytImg,
      @NonNull TextInputEditText yvEdit, @NonNull TextInputLayout yvLayout,
      @NonNull TextView yvTxtlabel, @NonNull TextView yvTxtlabel2, @NonNull TextView yvTxtlabel3,
      @NonNull TextView yvTxtlabel4, @NonNull TextView yvTxtlabel5, @NonNull TextView yvTxtlabel6,
      @NonNull TextView yvTxtlabel7, @NonNull TextView yvTxtlabel8) {
    this.rootView = rootView;
    this.container = container;
    this.doneBtn = doneBtn;
    this.mainCard = mainCard;
    this.mainLyt = mainLyt;
    this.mainLytGrp = mainLytGrp;
    this.mediaImg = mediaImg;
    this.photoImage = photoImage;
    this.shapeImg = shapeImg;
    this.toolbarIn = toolbarIn;
    this.topLyt = topLyt;
    this.topLyt2 = topLyt2;
    this.topLyt3 = topLyt3;
    this.wrapperLyt = wrapperLyt;
    this.ytImg = ytImg;
    this.yvEdit = yvEdit;
    this.yvLayout = yvLayout;
    this.yvTxtlabel = yvTxtlabel;
    this.yvTxtlabel2 = yvTxtlabel2;
    this.yvTxtlabel3 = yvTxtlabel3;
    this.yvTxtlabel4 = yvTxtlabel4;
    this.yvTxtlabel5 = yvTxtlabel5;
    this.yvTxtlabel6 = yvTxtlabel6;
    this.yvTxtlabel7 = yvTxtlabel7;
    this.yvTxtlabel8 = yvTxtlabel8;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScrollBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScrollBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the returned binding on the layout's
    // own root rather than the parent; when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_apply_single_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScrollBinding2 bind(@NonNull View rootView) {
    // id is assigned before every lookup, so once a lookup fails and the block is left it holds
    // exactly the failing id; for example, if only main_lyt is absent, done_btn and main_card are
    // found first and the exception names main_lyt.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root of another type fails here with
      // ClassCastException before any missing-view check.
      NestedScrollView container = (NestedScrollView) rootView;

      id = R.id.done_btn;
      // findChildViewById searches below the root; the cast assumes this id sits on a
      // MaterialButton and throws ClassCastException otherwise.
      MaterialButton doneBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.main_card;
      CardView mainCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.main_lyt;
      LinearLayout mainLyt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLyt == null) {
        break missingId;
      }

      id = R.id.main_lyt_grp;
      LinearLayout mainLytGrp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLytGrp == null) {
        break missingId;
      }

      id = R.id.media_img;
      ImageView mediaImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaImg == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.shape_img;
      ImageView shapeImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeImg == null) {
        break missingId;
      }

      id = R.id.toolbarIn;
      // Kept as a plain View because it is handed to ListSectionBinding.bind, which checks the
      // nested section's own children and can throw for an id inside it.
      View toolbarIn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIn == null) {
        break missingId;
      }
      ListSectionBinding binding_toolbarIn = ListSectionBinding.bind(toolbarIn);

      id = R.id.top_lyt;
      LinearLayout topLyt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLyt == null) {
        break missingId;
      }

      id = R.id.top_lyt2;
      LinearLayout topLyt2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLyt2 == null) {
        break missingId;
      }

      id = R.id.top_lyt3;
      LinearLayout topLyt3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLyt3 == null) {
        break missingId;
      }

      id = R.id.wrapper_lyt;
      RelativeLayout wrapperLyt = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (wrapperLyt == null) {
        break missingId;
      }

      id = R.id.yt_img;
      ImageView ytImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ytImg == null) {
        break missingId;
      }

      id = R.id.yv_edit;
      // The edit text and its TextInputLayout are looked up separately, so both ids must be
      // present even though one view sits inside the other.
      TextInputEditText yvEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (yvEdit == null) {
        break missingId;
      }

      id = R.id.yv_layout;
      TextInputLayout yvLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (yvLayout == null) {
        break missingId;
      }

      id = R.id.yv_txtlabel;
      TextView yvTxtlabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yvTxtlabel == null) {
        break missingId;
      }

      id = R.id.yv_txtlabel2;
      TextView yvTxtlabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yvTxtlabel2 == null) {
        break missingId;
      }

      id = R.id.yv_txtlabel3;
      TextView yvTxtlabel3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yvTxtlabel3 == null) {
        break missingId;
      }

      id = R.id.yv_txtlabel4;
      TextView yvTxtlabel4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yvTxtlabel4 == null) {
        break missingId;
      }

      id = R.id.yv_txtlabel5;
      TextView yvTxtlabel5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yvTxtlabel5 == null) {
        break missingId;
      }

      id = R.id.yv_txtlabel6;
      TextView yvTxtlabel6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yvTxtlabel6 == null) {
        break missingId;
      }

      id = R.id.yv_txtlabel7;
      TextView yvTxtlabel7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yvTxtlabel7 == null) {
        break missingId;
      }

      // Last lookup; adding a view to this binding takes a field, a constructor parameter, a
      // lookup block like this one and an argument in the return, all in matching order.
      id = R.id.yv_txtlabel8;
      TextView yvTxtlabel8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yvTxtlabel8 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed both as rootView and as
      // container, so both fields refer to the same object.
      return new FormScrollBinding2((NestedScrollView) rootView, container, doneBtn, mainCard,
          mainLyt, mainLytGrp, mediaImg, photoImage, shapeImg, binding_toolbarIn, topLyt, topLyt2,
          topLyt3, wrapperLyt, ytImg, yvEdit, yvLayout, yvTxtlabel, yvTxtlabel2, yvTxtlabel3,
          yvTxtlabel4, yvTxtlabel5, yvTxtlabel6, yvTxtlabel7, yvTxtlabel8);
    }
    // Runs only after a break, with id still set to the absent view; getResourceName turns that
    // numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

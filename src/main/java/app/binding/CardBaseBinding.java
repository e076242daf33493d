/*
 * Abstract data-binding class for the select-day layout, holding typed references to a container,
 * two cards that each have a Lottie animation, and a title text. It declares no bindable
 * variables, so a concrete subclass only wires these views. The static inflate and bind overloads
 * go through the data-binding library with this layout id and, unless one is given, the default
 * component, and return the subclass as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.activity_select_day: the views it binds.
 */
public abstract class CardBaseBinding extends ViewDataBinding {
  /**
   * Final references set once in the constructor; the subclass fills them from the views the
   * library found.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final LottieAnimationView secondAnimation;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final LottieAnimationView firstAnimation;

  @NonNull
  public final TextView titleText;

  protected CardBaseBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout container,
      CardView secondCard,
      LottieAnimationView secondAnimation,
      CardView firstCard,
      LottieAnimationView firstAnimation,
      TextView titleText) {
    // Only the component, root and local field count go to the superclass; the six views are
    // stored here alone.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.secondCard = secondCard;
    this.secondAnimation = secondAnimation;
    this.firstCard = firstCard;
    this.firstAnimation = firstAnimation;
    this.titleText = titleText;
  }

  @NonNull
  public static CardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component form; the deprecated four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardBaseBinding>inflateInternal(inflater, R.layout.activity_select_day, root, attachToRoot, component);
  }

  @NonNull
  public static CardBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the root themselves.
    return ViewDataBinding.<CardBaseBinding>inflateInternal(inflater, R.layout.activity_select_day, null, false, component);
  }

  public static CardBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class by layout id, so the cast only matches a view inflated
    // from the select-day layout.
    return (CardBaseBinding) bind(component, view, R.layout.activity_select_day);
  }
}

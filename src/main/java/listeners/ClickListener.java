package listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on one item of a home-feed list: invoked with the item. It is a function of the item, so
 * it can be handed on to the adapters that take a Function1 (adapters.StoryAdapter), and Kotlin
 * callers pass a lambda.
 */
public interface ClickListener<T> extends Function1<T, Unit> {
}

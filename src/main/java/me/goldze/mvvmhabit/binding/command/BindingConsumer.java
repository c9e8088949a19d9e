package me.goldze.mvvmhabit.binding.command;

/**
 * An action with one argument, run by a {@link BindingCommand}.
 */
public interface BindingConsumer<T> {
    void call(T t);
}

package me.goldze.mvvmhabit.base;

/**
 * Base of the data layer that a {@link BaseViewModel} works with.
 */
public class BaseModel {
}

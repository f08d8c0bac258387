package app.holder;

/** What a HolderNode points at. */
public class Target {
}

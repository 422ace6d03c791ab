package in.stranger.indian.train.offline.ltd;

/**
 * An empty public final class with no members or behavior.
 */
public final class ReservedPlaceholder {
}

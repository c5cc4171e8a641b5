package logging;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public call fans out through broadcaster to the trees in forest, so adding a tree there
 * changes the output of all existing callers.
 */
public final class Logger {
  private static final LogTree[] NO_TREES = new LogTree[0];

  /** A list of LogTree instances. */
  static private final List<LogTree> trees = new ArrayList<>();


  /** Trees that receive the logging calls. */
  static volatile LogTree[] forest = NO_TREES;


  /** A {@link LogTree} which delegates to all trees in the forest. */
  private static final LogTree broadcaster = new LogTree() {
    @Override public void logVerbose(String message, Object... args) {
      for (LogTree tree : forest) {
        tree.logVerbose(message, args);
      }
    }

    @Override public void logError(String message, Object... args) {
      for (LogTree tree : forest) {
        tree.logError(message, args);
      }
    }


  };

  /** Set a tag on every tree for the current thread. */
  public static LogTree tag(String tag) {
    // Each tree holds the tag per thread, so it affects only the calling thread; with no trees
    // nothing is tagged.
    for (LogTree tree : forest) {
      tree.tag.set(tag);
    }
    return broadcaster;
  }

  /** Log an error message with optional format args. */
  public static void log(String message, Object... args) {
    // Plain log calls always go out at error level.
    broadcaster.logError(message, args);
  }

  /** A facade for handling logging calls. */
  public static abstract class LogTree {
    final ThreadLocal<String> tag = new ThreadLocal<>();


    /** Log a verbose message with optional format args. */
    public abstract void logVerbose(String message, Object... args);

    /** Log an error message with optional format args. */
    public abstract void logError(String message, Object... args);


  }
}

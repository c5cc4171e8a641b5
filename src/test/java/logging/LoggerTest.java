/*
 * Plants one recording tree in the Logger's static forest, sends a tagged verbose call and then a
 * plain log call, and checks that both lines reach that tree with the tag and the formatted
 * message.
 */
package logging;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Logger fans each call out to the planted trees; plain log calls go out at error level. */
public class LoggerTest {
    @Test
    public void callsReachEveryTreeWithTheCallersTag() {
        List<String> lines = new ArrayList<>();
        Logger.LogTree tree = new Logger.LogTree() {
            @Override
            public void logVerbose(String message, Object... args) {
                lines.add("V/" + tag.get() + ": " + String.format(message, args));
            }

            @Override
            public void logError(String message, Object... args) {
                lines.add("E/" + tag.get() + ": " + String.format(message, args));
            }
        };
        Logger.forest = new Logger.LogTree[]{tree};
        try {
            Logger.tag("Web").logVerbose("page %d", 2);
            // This call sets no tag of its own, yet the expected line reads E/Web: the tag from
            // the call before is still in effect here.
            Logger.log("failed");
        } finally {
            // Puts back an empty forest even when a call throws, so the recording tree does not
            // catch logs from other tests that share this static field.
            Logger.forest = new Logger.LogTree[0];
        }
        assertEquals(List.of("V/Web: page 2", "E/Web: failed"), lines);
    }
}

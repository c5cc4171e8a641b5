package ad;

/** One of the managers that LoginManager holds. */
public class AdController {
}

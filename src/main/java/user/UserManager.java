package user;

/** One of the managers that LoginManager holds. */
public class UserManager {
}

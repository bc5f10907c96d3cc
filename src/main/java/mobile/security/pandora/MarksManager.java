package mobile.security.pandora;

/**
 * Empty class with no fields or methods.
 */
public class MarksManager {
}

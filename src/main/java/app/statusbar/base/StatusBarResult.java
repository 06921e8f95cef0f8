package app.statusbar.base;

/**
 * Carries no fields; receiving one only signals that applying finished.
 */
public class StatusBarResult {
}

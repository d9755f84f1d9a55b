package services;

/**
 * Application-wide service that ApplicationController registers in Koin; nothing calls into it.
 */
public final class AppService {
}

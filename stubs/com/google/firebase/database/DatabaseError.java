package com.google.firebase.database;

/**
 * Stand-in for Firebase's DatabaseError: a read was cancelled because the database file could not
 * be read.
 */
public class DatabaseError {

    DatabaseError() {
    }
}

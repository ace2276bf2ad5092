package com.instabug.library.model.session;

/**
 * A session of the SDK's core, whose fields app.api.ReflectionUtils reads reflectively. Nothing in
 * the tree makes one or reads its fields.
 */
public class CoreSession {
}

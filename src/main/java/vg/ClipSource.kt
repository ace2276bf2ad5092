package vg

/**
 * A type the zh-TW table's object implements; that object also keeps the SDK's session table
 * (marks sessions synced, deletes them). No caller calls a member through this type.
 */
interface ClipSource

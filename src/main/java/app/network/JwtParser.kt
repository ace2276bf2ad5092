package app.network

import jwt.JwtTokenParser

/**
 * Splits the backend's media tokens into header, payload and signature.
 */
val jwtParser = JwtTokenParser(ApiJson.json)

package app.crashlytics2

import l6.m_2
import n7.a_2

/**
 * Keeps the given m_2 privately and exposes it only through a_2.
 */
class UserMetadataHolder(private val userMetadata: m_2) : a_2

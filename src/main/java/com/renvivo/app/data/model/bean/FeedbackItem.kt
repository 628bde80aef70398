package com.renvivo.app.data.model.bean

/**
 * One feedback entry of the feedback list/detail responses.
 */
class FeedbackItem

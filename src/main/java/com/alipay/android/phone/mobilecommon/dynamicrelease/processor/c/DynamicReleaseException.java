package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.c;

public final class DynamicReleaseException extends RuntimeException {
	private String message;

	public DynamicReleaseException(String detailMessage) {
		super(detailMessage);
		this.message = detailMessage;
	}

	@Override
	public final String getMessage() {
		if (this.message != null) {
			return this.message;
		}
		return super.getMessage();
	}

	public DynamicReleaseException(Throwable throwable) {
		// Keeps the message of the root cause. If the given throwable has no cause, message stays
		// null and getMessage falls back to the superclass.
		super(throwable);
		Throwable tmp = throwable;
		while (tmp.getCause() != null) {
			tmp = tmp.getCause();
			this.message = tmp.getMessage();
		}
	}
}

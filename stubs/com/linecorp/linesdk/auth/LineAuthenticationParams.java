// Stand-in for the LINE SDK's LineAuthenticationParams (com.linecorp.linesdk.auth, not served
// here): the scopes a sign-in asks for.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LineAuthenticationParams {

    private final List<Scope> scopes;

    private LineAuthenticationParams(Builder builder) {
        scopes = Collections.unmodifiableList(new ArrayList<>(builder.scopes));
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    public static final class Builder {
        private List<Scope> scopes = Collections.emptyList();

        /**
         * Only scopes are kept here, while the LINE SDK's builder also takes a nonce and other
         * settings.
         */
        public Builder scopes(List<Scope> scopes) {
            this.scopes = scopes;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(this);
        }
    }
}

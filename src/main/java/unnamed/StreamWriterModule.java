/*
 * Abstract Dagger module installed in the singleton component, whose subclasses implement writing
 * length bytes of buffer starting at offset.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.io.IOException;

@dagger.Module
@InstallIn(SingletonComponent.class)
public abstract class StreamWriterModule {

    public abstract void write(byte[] buffer, int offset, int length) throws IOException;
}
